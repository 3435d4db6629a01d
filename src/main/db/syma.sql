CREATE TABLE login (id INTEGER, melicode TEXT, type INTEGER, status INTEGER, school INTEGER, password TEXT);
CREATE TABLE resultquiz (quizid INTEGER, gdid INTEGER, sid INTEGER, ptrue INTEGER, pfalse INTEGER, non INTEGER, percent INTEGER);
CREATE TABLE quizteacher (quizid INTEGER);
